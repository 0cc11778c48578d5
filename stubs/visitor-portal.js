// Stand-in for the visitor portal's WebApi (the real portal can't be had here): Node's http and crypto only.
// Usage: node stubs/visitor-portal.js [port]   (listens on 127.0.0.1, default port 8080)
// Every request and reply is {"body": Base64 of AES-128-CBC, PKCS7, zero IV, with the app's key}.
// Company and employees come from portal-data.json; visitors, OTPs and visits are kept in memory.
'use strict';
const http = require('http');
const crypto = require('crypto');
const path = require('path');
const fs = require('fs');

const KEY = Buffer.from('AES_KEY_16_BYTES');
const IV = Buffer.alloc(16);
const data = JSON.parse(fs.readFileSync(path.join(__dirname, 'portal-data.json'), 'utf8'));
const company = data.company;
const visitors = data.visitors;
const otps = {};
const visits = [];

function encrypt(text) {
  const cipher = crypto.createCipheriv('aes-128-cbc', KEY, IV);
  return Buffer.concat([cipher.update(text, 'utf8'), cipher.final()]).toString('base64');
}

function decrypt(base64) {
  const decipher = crypto.createDecipheriv('aes-128-cbc', KEY, IV);
  return Buffer.concat([decipher.update(Buffer.from(base64, 'base64')), decipher.final()]).toString('utf8');
}

const success = (fields) => Object.assign({ Response: 'Success', Remark: 'Success' }, fields);
const fail = (remark) => ({ Response: 'Fail', Remark: remark });
const isCompany = (id) => String(id) === String(company.FK_CompanyId);
const findVisitor = (id) => visitors.find((v) => String(v.PK_VisitorId) === String(id));
const VISITOR_FIELDS = ['Mobile', 'FullName', 'EmailId', 'Address', 'FromCompany', 'VisitorPicPath'];

const calls = {
  PairDevice(req) {
    if (req.PairCode !== company.PairCode) return fail('Invalid pair code');
    return success({ FK_CompanyId: company.FK_CompanyId, CompanyLogo: company.CompanyLogo, PairCode: company.PairCode });
  },
  SendOTP(req) {
    if (!req.Mobile) return fail('Mobile number is required');
    const otp = String(crypto.randomInt(0, 10000)).padStart(4, '0');
    otps[req.Mobile] = otp;
    console.log(`SMS to ${req.Mobile}: your OTP is ${otp}`);
    return success({ Remark: 'OTP sent' });
  },
  VerifyOTP(req) {
    if (!otps[req.Mobile] || otps[req.Mobile] !== req.OTP) return fail('Invalid OTP');
    delete otps[req.Mobile];
    return success();
  },
  GetVisitorDetails(req) {
    const visitor = visitors.find((v) => isCompany(req.FK_CompanyId) && isCompany(v.FK_CompanyId) && v.Mobile === req.Mobile);
    return visitor ? success(visitor) : fail('Visitor not found');
  },
  InsertVisitors(req) {
    if (!isCompany(req.FK_CompanyId)) return fail('Unknown company');
    if (!req.Mobile || !req.FullName) return fail('Mobile and name are required');
    if (visitors.some((v) => isCompany(v.FK_CompanyId) && v.Mobile === req.Mobile)) return fail('Visitor already registered');
    const visitor = { PK_VisitorId: Math.max(0, ...visitors.map((v) => v.PK_VisitorId)) + 1, FK_CompanyId: String(req.FK_CompanyId),
      IsOTPVerified: req.IsOTPVerified === true };
    VISITOR_FIELDS.forEach((f) => { visitor[f] = req[f] || ''; });
    visitors.push(visitor);
    return success(visitor);
  },
  UpdateVisitors(req) {
    const visitor = findVisitor(req.PK_VisitorId);
    if (!visitor) return fail('Visitor not found');
    VISITOR_FIELDS.forEach((f) => { if (req[f] !== undefined) visitor[f] = req[f]; });
    return success(visitor);
  },
  GetEmployeeList(req) {
    if (!isCompany(req.FK_CompanyID)) return fail('Unknown company');
    const search = String(req.SearchParam || '').toLowerCase();
    const result = data.employees.filter((e) => req.Searchby !== 'EmployeeName' || e.FullName.toLowerCase().includes(search));
    return result.length ? success({ Result: result }) : fail('No employee found');
  },
  VisitorPurposeInsert(req) {
    if (!isCompany(req.FK_CompanyId)) return fail('Unknown company');
    if (!findVisitor(req.Fk_VisitorId)) return fail('Visitor not found');
    if (!data.employees.some((e) => String(e.PK_EmployeeId) === String(req.Fk_EmployeeID))) return fail('Employee not found');
    if (!req.Purpose) return fail('Purpose is required');
    const visit = { PK_VisitId: visits.length + 1, Fk_VisitorId: Number(req.Fk_VisitorId), Fk_EmployeeID: Number(req.Fk_EmployeeID),
      Purpose: req.Purpose, NoOfVisitors: Number(req.NoOfVisitors) || 1, FromCompany: req.FromCompany || '', InTime: new Date().toISOString() };
    visits.push(visit);
    console.log(`Visit ${visit.PK_VisitId}: visitor ${visit.Fk_VisitorId} to meet employee ${visit.Fk_EmployeeID} (${visit.Purpose})`);
    return success(visit);
  },
};

const server = http.createServer((request, response) => {
  const match = /^\/api\/v1\/WebApi\/(\w+)$/.exec(request.url);
  const call = match && Object.prototype.hasOwnProperty.call(calls, match[1]) && calls[match[1]];
  if (request.method !== 'POST' || !call) {
    response.writeHead(404).end();
    return;
  }
  let raw = '';
  request.on('data', (chunk) => { raw += chunk; });
  request.on('end', () => {
    let req;
    try {
      req = JSON.parse(decrypt(JSON.parse(raw).body));
    } catch (e) {
      response.writeHead(400).end();
      return;
    }
    const reply = call(req);
    console.log(`${match[1]} ${JSON.stringify(req)} -> ${reply.Response}: ${reply.Remark}`);
    response.writeHead(200, { 'Content-Type': 'application/json' });
    response.end(JSON.stringify({ body: encrypt(JSON.stringify(reply)) }));
  });
});

server.listen(Number(process.argv[2]) || 8080, '127.0.0.1', () => {
  console.log(`Visitor portal stand-in on http://127.0.0.1:${server.address().port}/api/v1/WebApi/`);
});
